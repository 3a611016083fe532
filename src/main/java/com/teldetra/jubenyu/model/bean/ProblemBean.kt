/*
 * isSelected starts true. Because it is declared in the body, equals, hashCode and copy leave it
 * out.
 */
package com.teldetra.jubenyu.model.bean

data class ProblemBean (var title:String?,var content :String?,var createTime : String?){
  var isSelected : Boolean = true
  }
