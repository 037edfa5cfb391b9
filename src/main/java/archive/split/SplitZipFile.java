/*
 * Opens an archive stored either as one file or as parts numbered .001, .002 and so on, and closes
 * the input streams it tracks. open() returns a plain read-only RandomAccessFile unless the name
 * ends in ".zip.001". In that case it collects the files that b_2 accepts for the name prefix,
 * checks they form an unbroken sequence starting at 001, and returns an a_2 filled with the first
 * file, the sorted part list and the first file's length. close() closes every stream in
 * openStreams and then empties the list.
 */
package archive.split;

import app.gltexture.Strings;

import b6.j_2;

import f6.b_2;

import Z5.a_2;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class SplitZipFile implements Closeable {

    public File file;
    public j_2 parts;
    public char[] currentStream;
    public int scratch;
    public ArrayList openStreams;

    public final RandomAccessFile open() throws IOException {
        File file = this.file;

        if (!file.getName().endsWith(".zip.001")) {
            return new RandomAccessFile(file, "r");
        }
        String name = file.getName();
        int extensionIndex = name.lastIndexOf(".");
        // For "data.zip.001" the prefix is "data.zip". A name with no dot keeps the whole name.
        String namePrefix = extensionIndex != -1 ? name.substring(0, extensionIndex) : name;
        File[] splitFilesArray = file.getParentFile().listFiles(new b_2(namePrefix));
        // listFiles returns null when the directory cannot be listed. The part list is then empty
        // and the numbering check below has nothing to check.
        if (splitFilesArray == null) {
            splitFilesArray = new File[0];
        } else {
            // Sorting by name puts ".001" before ".002", and the check below depends on that
            // order.
            Arrays.sort(splitFilesArray);
        }

        a_2 firstSplitFile = new a_2(file, "r");
        firstSplitFile.v = new byte[1];
        firstSplitFile.w = 0;
        firstSplitFile.close();

        // The parts have to be numbered .001, .002, ... without gaps
        int currentSplitNumber = 1;
        for (File splitFile : splitFilesArray) {
            String extension;
            String fileName = splitFile.getName();
            if (!fileName.contains(".")) {
                extension = "";
            } else {
                extension = fileName.substring(fileName.lastIndexOf(".") + 1);
            }

            // For example, parts 001, 002 and 004 give the numbers 1, 2 and 4, and the third
            // comparison expects 3 and throws "Split file number 3 does not exist". A non-numeric
            // extension such as "zip" throws the format IOException instead.
            try {
                int splitFileNumber = Integer.parseInt(extension);
                if (currentSplitNumber != splitFileNumber) {
                    throw new IOException("Split file number " + currentSplitNumber + " does not exist");
                }
            } catch (NumberFormatException ne) {
                throw new IOException(Strings.concat("Split file extension not in expected format. Found: ", extension, " expected of format: .001, .002, etc"));
            }
            currentSplitNumber++;
        }

        firstSplitFile.u = new RandomAccessFile(file, "r");
        firstSplitFile.t = splitFilesArray;
        firstSplitFile.s = file.length();
        firstSplitFile.x = "r";
        firstSplitFile.a(splitFilesArray.length - 1);
        return firstSplitFile;
    }

    @Override
    public final void close() throws IOException {
        // An exception from one close() ends the loop, leaving the later streams and the list as
        // they were.
        Iterator iterator = this.openStreams.iterator();
        while (iterator.hasNext()) {
            InputStream stream = (InputStream) iterator.next();
            stream.close();
        }
        // Clearing the list means a second close() has nothing left to close.
        this.openStreams.clear();
    }

    @Override
    public final String toString() {
        return this.file.toString();
    }
}
