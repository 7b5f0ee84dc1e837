package com.fendelia.partner.core.data.model.masterdata;

/**
 * A help video; url holds the video id.
 */
public class VideoInfo extends MasterData {
    public String name;

    public String getName() {
        return name;
    }
}
