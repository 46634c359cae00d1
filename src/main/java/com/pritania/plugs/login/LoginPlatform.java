/*
 * Sign-in sources. Gson stores these names, so renaming one breaks users already saved.
 */
package com.pritania.plugs.login;

public enum LoginPlatform {
    QQ, Wechat, Tourist
}
