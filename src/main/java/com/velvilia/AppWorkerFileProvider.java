/*
 * Subclasses the AndroidX FileProvider and adds nothing, so every content-URI file-sharing
 * behaviour is inherited unchanged.
 */
package com.velvilia;

import androidx.core.content.FileProvider;

public class AppWorkerFileProvider extends FileProvider {

}
