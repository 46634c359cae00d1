set -e
# Maven, generate-sources: AAR classes into target/classes, resource apk and R classes by aapt.
cd target; mkdir -p classes gen
for f in aar/*.aar; do d=${f%.aar}; unzip -qo $f -d $d; unzip -qo $d/classes.jar -d classes || :; done
P=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/*/AndroidManifest.xml | tr '\n' :)
find aar -path '*/res/values*/*.xml' -exec sed -i 's/<id /<item type="id" /g' {} +
aapt package -f -m --auto-add-overlay --extra-packages ${P%:} -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res $(printf ' -S %s' aar/*/res) -I /usr/share/android-framework-res/framework-res.apk \
  -J gen -F app.ap_
javac -nowarn -d classes $(find gen -name R.java)
