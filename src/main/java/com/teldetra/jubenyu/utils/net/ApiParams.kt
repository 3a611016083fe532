package com.teldetra.jubenyu.utils.net

import com.google.gson.Gson
import com.google.gson.JsonObject

/** Numbers stay numbers, lists become JSON arrays. */
fun Map<String, Any?>.toJsonObjectForApi(): JsonObject = Gson().toJsonTree(this).asJsonObject

/** Drops the entries whose value is null or empty text. */
fun <V> Map<String, V>.toFilterEmpty(): Map<String, V> = filterValues { it != null && it.toString().isNotEmpty() }
