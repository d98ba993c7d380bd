package valsadex.BasicHandleRelated.filesourcemanage.filenodemanage.CustomFormatFileFolder;

/** Nothing is known of this vendor: the default table. */
public class MEDIONAudioSupportFormat extends Power7AudioSupportFormat {
}
