/*
 * An empty view model with no constructor arguments, fields or methods.
 */
package com.teldetra.jubenyu.viewmodel

import androidx.lifecycle.ViewModel

class DraftViewModel : ViewModel() {
}
