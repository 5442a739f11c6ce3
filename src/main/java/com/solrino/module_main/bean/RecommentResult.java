package com.solrino.module_main.bean;

import java.util.List;

import shared.core.base.response.BaseResult;

/**
 * 推荐资源接口的响应
 */
public class RecommentResult extends BaseResult<List<Recomment>> {
}
