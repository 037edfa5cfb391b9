/*
 * A coroutine body that gathers every entry of a directory whose path is fetched at run time and
 * passes them, with tag, to RecordingController.createZip. b builds a fresh copy for a
 * continuation, and l runs that copy and returns the unit value.
 */
package app.media;

import app.dao.RecordingController;

import java.io.File;
import java.util.List;

public final class UploadFilesAction extends r5.g_2 implements y5.p_2 {
    public final RecordingController uploader;
    public final String tag;

    public UploadFilesAction(RecordingController uploader, String str, p5.d_2 continuation) {
        super(2, continuation);
        this.uploader = uploader;
        this.tag = str;
    }

    @Override
    public final p5.d_2 b(Object obj, p5.d_2 continuation) {
        return new UploadFilesAction(this.uploader, this.tag, continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        UploadFilesAction uploadFilesAction = (UploadFilesAction) b((J5.z_2) obj, (p5.d_2) obj2);

        l5.m_2 unit = l5.m_2.a;

        uploadFilesAction.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object obj) {
        b3.a_2.f0(obj);
        String directoryPath = d3.g_2.w();
        File[] listFiles = new File(directoryPath).listFiles();

        // listFiles returns null when the path is not a readable directory. Substituting an empty
        // array means createZip is still called, just with no files.
        if (listFiles == null) {
            listFiles = new File[0];
        }

        List files = m5.h.P0(listFiles);

        String str = this.tag;
        RecordingController.createZip(str, "<zip-password>", files);
        return l5.m_2.a;
    }
}
