/*
 * Abstract ad base whose constructor takes an Activity without storing it.
 */
package com.gardalix.module_ad.ad

import android.app.Activity

abstract class AbstractAd constructor(activity: Activity)
