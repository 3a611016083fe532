/*
 * recoded defaults to "0" and takes part in equality. author_id does not, and copy resets it to
 * "0".
 */
package com.teldetra.jubenyu.model.bean

data class SaveSingleTemplateBean(var single_template_json  :String? = "" ,var recoded :String = "0"){
    var  author_id :String = "0"
}
