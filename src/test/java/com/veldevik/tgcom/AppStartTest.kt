package com.veldevik.tgcom

/**
 * The README's start run as a test: TGComApplication, then the launcher SplashActivity, which loads
 * the remote config from the stand-in server, sets up the kits and hands on to MainActivity.
 */
class AppStartTest : StartProgram()
