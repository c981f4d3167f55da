package rock.paper.scissors

import java.io.File

class ObbAssetCopier {
    suspend fun copyObbAssets() {
        val apkFile = File(AppContextHolder.baseContext.packageCodePath)
        val assetPaths = AppContextHolder.baseContext.assets.list("mod/obb") ?: emptyArray()
        val prefs = ObbPrefsHolder.prefs
        // A default of -1 means no copy has finished yet, so the first run never takes the early
        // return.
        val lastModified = prefs.getLong("lastModified", -1L)
        // Nothing to do when the APK is unchanged and every asset is already in the OBB directory
        if (lastModified == apkFile.lastModified()) {
            // Every listed asset must exist as a regular file; a directory with the same name
            // counts as missing.
            val allExist = assetPaths.all { 
                val file = File(AppContextHolder.baseContext.obbDir, it)
                file.exists() && file.isFile
            }
            if (allExist) return
        }

        val obbDir = AppContextHolder.baseContext.obbDir

        // Clear out the old OBB files, stopping at the first one that cannot be deleted
        if (obbDir != null && obbDir.exists() && obbDir.isDirectory) {
            // Only regular files at the top level are deleted; subdirectories are left in place.
            val files = obbDir.listFiles()
            if (!files.isNullOrEmpty()) {
                for (file in files) {
                    if (file.isFile) {
                        val deleted = if (file.isFile) file.delete() else (if (file.isDirectory) file.deleteRecursively() else true)
                        if (!deleted) break
                    }
                }
            }
        }

        var success = true
        // The loop stops at the first failed copy, so later assets are not attempted and the
        // timestamp is not saved.
        for (assetPath in assetPaths) {
            val targetFile = File(AppContextHolder.baseContext.obbDir, assetPath)
            val inputStream = AppContextHolder.baseContext.assets.open("mod/obb/$assetPath")
            val copied = with(FileCopier.COPIER) { inputStream.copyFile(targetFile, 400L, null) }
            if (!copied) {
                success = false
                break
            }
        }

        // Remember the APK timestamp only after every asset was copied
        if (success) {
            // commit() writes synchronously, so the timestamp is on disk before this returns.
            prefs.edit().putLong("lastModified", apkFile.lastModified()).commit()
        }
    }
}
