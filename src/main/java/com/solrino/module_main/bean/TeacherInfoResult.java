package com.solrino.module_main.bean;

import shared.core.base.response.BaseResult;

/**
 * 老师信息接口的响应
 */
public class TeacherInfoResult extends BaseResult<TeacherInfo> {
}
