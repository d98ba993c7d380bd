package valsadex.BasicHandleRelated.filesourcemanage.filenodemanage.CustomFormatFileFolder;

/** Nothing is known of this vendor: the default table. */
public class ZHONGLIANAudioSupportFormat extends Power7AudioSupportFormat {
}
