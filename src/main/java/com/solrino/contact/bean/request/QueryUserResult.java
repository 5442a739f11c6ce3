/*
 * BaseResult typed to ContactUser, adding no members of its own.
 */
package com.solrino.contact.bean.request;

import com.solrino.contact.bean.ContactUser;

import shared.core.base.response.BaseResult;

public class QueryUserResult extends BaseResult<ContactUser>{
}
