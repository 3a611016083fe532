/*
 * single_template_json defaults to empty. template_id is declared in the body, so equals ignores
 * it and copy resets it to "0".
 */
package com.teldetra.jubenyu.model.bean

data class SaveDraftEntity(var single_template_json :String? = "" ){
    var  template_id :String = "0"
}
