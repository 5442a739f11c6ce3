package com.solrino.module_main.bean;

import java.util.List;

import shared.core.base.response.BaseResult;

/**
 * 首页栏目接口的响应
 */
public class ColumnInfosResult extends BaseResult<List<ColumnInfo>> {
}
