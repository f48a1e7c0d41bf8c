package com.jalrotro.richway.net.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One page of an install guide: its picture and its text.
 */
data class InstallStepBean(@DrawableRes val imgResId: Int, @StringRes val titleResId: Int)
