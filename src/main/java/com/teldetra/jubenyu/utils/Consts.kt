/*
 * Holds shared string constants: relative folder prefixes ending in a slash so a name can be
 * appended, two broadcast action strings, the orientation codes "v" and "h", several plain
 * identifier strings and one share endpoint.
 */
package com.teldetra.jubenyu.utils

const val JSONPATH = "jsonPath/"
const val WORKS = "works/"
const val CURRENT_RECORDING_POSITION = "jsonPath/"

const val BROADCAST_PROGRESS = "com.teldetra.jubenyu.MY_NOTIFICATION"
const val BROADCAST_DOWNLOAD = "com.teldetra.jubenyu.DOWNLOAD_NOTIFICATION"
const val PORTRAIT = "v"    //竖屏
const val LANDSCAPE = "h"  //横屏
const val NEEDRECORDSEGMENT = "needRecordSegment"
const val MODELVIDEOURL = "modelVideoUrl"
const val NICKNAME = "nickname"
const val GENERATEINPUTBEAN = "generateInputBean"
const val SEGMENT_INDEX = "segment_index"
const val RENERATED = "Renerated/"
const val RECORDING = "Recording/record/"
const val RECORDING_SEGMENTS = "Recording/demo/"
const val SHARE_URL = "http://share.example:11001/share"
const val SINGLETEMPLATE = "singleTemplate"
