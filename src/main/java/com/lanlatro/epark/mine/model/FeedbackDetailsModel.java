package com.lanlatro.epark.mine.model;

import com.lanlatro.epark.complaint.model.FeedbackDetailsModelNJ;

/**
 * Model of the feedback detail: getComplaintDetail, as FeedbackDetailsModelNJ sends it.
 */
public class FeedbackDetailsModel extends FeedbackDetailsModelNJ {
}
