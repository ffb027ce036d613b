/*
 * Holds the configuration for a KSP run on a native target. It adds targetName and passes every
 * other value unchanged to KSPConfig. The Builder is filled in one field at a time, and build()
 * then copies the target and every inherited builder value into a new config.
 */
package com.google.devtools.ksp.processing

import java.io.File
import java.io.Serializable

class KSPNativeConfig(
  val targetName: String,
  moduleName: String,
  sourceRoots: List<File>,
  commonSourceRoots: List<File>,
  libraries: List<File>,
  processorOptions: Map<String, String>,
  projectBaseDir: File,
  outputBaseDir: File,
  cachesDir: File,
  classOutputDir: File,
  kotlinOutputDir: File,
  resourceOutputDir: File,
  incremental: Boolean,
  incrementalLog: Boolean,
  modifiedSources: List<File>,
  removedSources: List<File>,
  changedClasses: List<String>,
  languageVersion: String,
  apiVersion: String,
  allWarningsAsErrors: Boolean,
  mapAnnotationArgumentsInJava: Boolean
) : KSPConfig(
  moduleName,
  sourceRoots,
  commonSourceRoots,
  libraries,
  processorOptions,
  projectBaseDir,
  outputBaseDir,
  cachesDir,
  classOutputDir,
  kotlinOutputDir,
  resourceOutputDir,
  incremental,
  incrementalLog,
  modifiedSources,
  removedSources,
  changedClasses,
  languageVersion,
  apiVersion,
  allWarningsAsErrors,
  mapAnnotationArgumentsInJava
) {
  /**
   * target is lateinit, so calling build() before assigning it throws. The builder is Serializable
   * so it can be passed where serialization is required.
   */
  class Builder : KSPConfig.Builder(), Serializable {
    lateinit var target: String

    fun build(): KSPNativeConfig {
      // Arguments are positional and must follow the constructor's parameter order, with target
      // first.
      return KSPNativeConfig(
        target,
        moduleName,
        sourceRoots,
        commonSourceRoots,
        libraries,
        processorOptions,
        projectBaseDir,
        outputBaseDir,
        cachesDir,
        classOutputDir,
        kotlinOutputDir,
        resourceOutputDir,
        incremental,
        incrementalLog,
        modifiedSources,
        removedSources,
        changedClasses,
        languageVersion,
        apiVersion,
        allWarningsAsErrors,
        mapAnnotationArgumentsInJava,
      )
    }
  }
}
