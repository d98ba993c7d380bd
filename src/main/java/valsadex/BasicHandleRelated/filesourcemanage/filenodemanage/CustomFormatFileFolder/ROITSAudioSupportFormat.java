package valsadex.BasicHandleRelated.filesourcemanage.filenodemanage.CustomFormatFileFolder;

/** Nothing is known of this vendor: the default table. */
public class ROITSAudioSupportFormat extends Power7AudioSupportFormat {
}
