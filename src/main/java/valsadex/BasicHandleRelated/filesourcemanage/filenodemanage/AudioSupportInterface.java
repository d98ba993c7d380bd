package valsadex.BasicHandleRelated.filesourcemanage.filenodemanage;

/**
 * A vendor's table of file formats, giving the marks that AdapterType.getPicID shows.
 */
public interface AudioSupportInterface {
    /** fileType arrives upper-cased; an unknown format gets marked back. */
    int getSupportFormatMarked(int marked, String fileType);
}
