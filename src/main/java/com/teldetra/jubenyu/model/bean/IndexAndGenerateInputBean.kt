/*
 * Pairs an Int index with an optional GenerateInputBean. It is not a data class, so it compares by
 * identity.
 */
package com.teldetra.jubenyu.model.bean

class IndexAndGenerateInputBean(var index:Int = 0,var generateInputBean: GenerateInputBean? = null) {
}
