// Stand-in for facebook-login 15.2.0 (signing in needs the Facebook app or servers, which can't be had
// here; facebook-core, which the app also uses, is the served jar):
// the result a successful login hands to the FacebookCallback, with only the member the app uses.
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken)
