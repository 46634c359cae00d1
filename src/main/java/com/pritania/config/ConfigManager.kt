/*
 * Eager singleton holding the app's ad id; Java reads it through getAD_ID().
 */
package com.pritania.config

class ConfigManager private constructor() {

    val AD_ID = "5038462"

    companion object {
        private val instance = ConfigManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
