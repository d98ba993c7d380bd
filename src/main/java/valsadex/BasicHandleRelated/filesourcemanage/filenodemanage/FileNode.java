package valsadex.BasicHandleRelated.filesourcemanage.filenodemanage;

/**
 * A file or folder: its name, its path (on the phone, or URL-encoded on the device) and its plain
 * device path.
 */
public class FileNode {
    private String fileName;
    private String filePath;
    private String fileDevPath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileDevPath() {
        return fileDevPath;
    }

    public void setFileDevPath(String fileDevPath) {
        this.fileDevPath = fileDevPath;
    }
}
