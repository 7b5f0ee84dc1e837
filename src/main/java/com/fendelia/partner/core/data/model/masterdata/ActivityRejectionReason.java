package com.fendelia.partner.core.data.model.masterdata;

/**
 * A not-delivered reason or a job remark; the id is sent as the activity's reason code.
 */
public class ActivityRejectionReason extends MasterData {
}
