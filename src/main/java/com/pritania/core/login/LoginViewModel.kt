/*
 * Holds the login state; Java reads it as isLogin(), and its value stays null until a result is
 * posted.
 */
package com.pritania.core.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoginViewModel : ViewModel() {

    val isLogin = MutableLiveData<Boolean>()
}
