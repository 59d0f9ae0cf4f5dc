/*
 * Starts the app's FileProvider subclass with the manifest's entry for its authority and shares a
 * file under the files directory. It then checks the resulting content URI, reads the file back
 * through it, and checks that a path outside the shared roots is refused.
 */
package com.velvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppWorkerFileProviderTest {
  private static final String AUTHORITY = "com.velvilia.fileprovider";

  @Test
  public void sharedFilesAreReadableThroughTheirContentUri() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // resolveContentProvider finds the manifest's ProviderInfo for the authority, so the provider
    // is checked against the flags the app actually declares.
    ProviderInfo info = app.getPackageManager().resolveContentProvider(AUTHORITY, 0);
    // FileProvider refuses to start unless the manifest keeps it private and lets it grant access.
    Robolectric.buildContentProvider(AppWorkerFileProvider.class).create(info);

    File shared = new File(app.getFilesDir(), "contracts/a.txt");
    shared.getParentFile().mkdirs();
    Files.write(shared.toPath(), "signed".getBytes(StandardCharsets.UTF_8));
    Uri uri = FileProvider.getUriForFile(app, AUTHORITY, shared);
    // The URI is the authority, then the root name files for getFilesDir, then the path relative
    // to that directory.
    assertEquals("content://com.velvilia.fileprovider/files/contracts/a.txt", uri.toString());
    try (InputStream in = app.getContentResolver().openInputStream(uri)) {
      assertEquals("signed", new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }

    File outside = app.getDatabasePath("app.db");
    // The database folder lies under no shared root, so getUriForFile throws
    // IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> FileProvider.getUriForFile(app, AUTHORITY, outside));
  }
}
