// Stand-in for an unidentified download listener in d.k.a.d (its real name is not known): ApkDownloader calls
// onFinished() when a download has ended, completed or failed.
package d.k.a.d;

public interface DownloadListener {
    void onFinished();
}
