/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.jalrotro.richway.net

object EasyHttp
