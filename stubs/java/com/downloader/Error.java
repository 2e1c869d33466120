// Stands in for PRDownloader's Error (not served): a failed download; the callers read nothing from it.
package com.downloader;

public class Error {
}
