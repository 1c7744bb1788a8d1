// Stand-in for an unidentified download listener reached as d.k.a.d.DownloadListener (no real name known,
// DESIGN 2): ApkDownloader calls b() when a download has ended, completed or failed.
package d.k.a.d;

public interface DownloadListener {
    void b();
}
