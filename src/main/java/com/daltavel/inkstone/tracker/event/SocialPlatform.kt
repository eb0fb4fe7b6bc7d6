/*
 * The social networks known by name, with UNKNOWN as the remaining case.
 */
package com.daltavel.inkstone.tracker.event

enum class SocialPlatform { FACEBOOK, TWITTER, INSTAGRAM, YOUTUBE, UNKNOWN }
