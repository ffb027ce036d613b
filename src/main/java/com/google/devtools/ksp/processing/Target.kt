package com.google.devtools.ksp.processing

/**
 * Pairs a platform name with its string arguments; equality compares both.
 */
data class Target(
  val platform: String,
  val args: Map<String, String>
)
