/*
 * Holds two nullable strings, img and captchaKey, with data-class equality and copy.
 */
package com.teldetra.jubenyu.model.bean

data class PictureVerification(var img:String?,var captchaKey : String?) {
}
