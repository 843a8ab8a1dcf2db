/*
 * Lists the kinds of file uploaded to Aliyun OSS, each with a numeric code, a storage path prefix
 * kept in info, and a Chinese description. Code 100 marks customer head images, and codes 200
 * through 213 cover consultant, course, test paper and carousel files.
 * getAliyunOSSFileTypeEnumByCode turns a stored code back into its constant. Each constant is a
 * single shared instance, so setCode or setInfo changes it for every caller, and setCode also
 * changes what the lookup matches.
 */
package com.garbetec.entity;

public enum AliyunOSSFileTypeEnum {
	constomerheadImage(100, "constomer/headImage/", "客户头像"),
	consultantheadImage(200, "consultant/headImage/", "咨询师头像"),
	consultantidentityCardFront(201, "consultant/identityCardFront/", "咨询师身份证人面照"),
	consultantidentityCardBack(202, "consultant/identityCardBack/", "咨询师身份证国徽照"),
	consultantcredentials(203, "consultant/credentials/", "咨询师认证资质"),
	consultantindividualCase(204, "consultant/individualCase/", "咨询师个案证明"),
	consultanttrainingBackground(205, "consultant/trainingBackground/", "咨询师受训背景"),
	consultanteducationCertificate(206, "consultant/educationCertificate/", "咨询师学历证书"),
	courseCoverImage(207, "course/coverImage/", "课程封面"),
	courseIntroduceImage(208, "course/introduceImage/", "课程介绍"),
	chapterContent(209, "course/chapterContent/", "章节内容"),
	testPaperResult(210, "testPaper/result/", "测试试卷报告"),
	testPaperIntroduce(211, "testPaper/introduce/", "测试试卷封面"),
	carouseImage(212, "carouseInfo/image/", "走马灯图片"),
	consultantAudioIntroduce(213,"consultant/audioIntroduce/","咨询师音频介绍");

	private Integer code;
	private String info;
	private String desc;

	private AliyunOSSFileTypeEnum(Integer code, String info, String desc) {
		this.code = code;
		this.info = info;
		this.desc = desc;
	}

	/**
	 * This matches on code, not info. It returns null for a null code or for one no constant has.
	 * If codes were ever duplicated, the first declared constant wins.
	 */
	public static AliyunOSSFileTypeEnum getAliyunOSSFileTypeEnumByCode(
			Integer code) {
		if (code == null)
			return null;
		// Linear scan in declaration order; values() builds a new array on each call.
		for (AliyunOSSFileTypeEnum st : values()) {
			// equals compares Integer values, so codes outside the small-integer cache, such as
			// 200, still match where == would compare references.
			if (st.code.equals(code)) {
				return st;
			}
		}
		return null;
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
