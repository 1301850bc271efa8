/*
 * Resolves test inputs against a fixed relative resource folder and writes byte arrays into an
 * output folder. Both paths are relative to the process working directory.
 */
package com.zoho.writer.thumbnail

import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object FileUtil
{
    val resourceDir = "src/files/testfiles/"
    val outputDir = "src/files/outputfiles/"

    fun getFile(fileName: String):File{
        return File(resourceDir+fileName)
    }
    // The path is built as oDir+name+"."+extension, so the defaults write
    // src/files/outputfiles/atest.zdoc and any custom oDir must end with a separator.
    fun createFile(byteArray: ByteArray, oDir: String = outputDir, name: String = "atest", extension: String = "zdoc"){
        runBlocking {
            withContext(Dispatchers.IO) {
                var zDocFile = File(oDir+name+"."+extension)
                var os = FileOutputStream(zDocFile);

                os.write(byteArray)
                os.close();
            }
        }
    }
}
