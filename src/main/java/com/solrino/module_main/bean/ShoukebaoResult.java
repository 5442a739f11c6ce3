package com.solrino.module_main.bean;

import shared.core.base.response.BaseResult;

/**
 * 授课包接口的响应
 */
public class ShoukebaoResult extends BaseResult<Shoukebao> {
}
