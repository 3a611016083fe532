/*
 * The status value defaults to "0". template_id is declared in the body, so equals, hashCode and
 * copy ignore it.
 */
package com.teldetra.jubenyu.model.bean

data class DownloadStatusEntity(var status :String? = "0" ) {
  var template_id :String = "0"
}
