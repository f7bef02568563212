package com.melbevan.vcc.vida.access.web.vo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The session's customer organisation and its copy.
 */
public class CustomerOrgSessionVOTest {

    @Test
    public void aCopysLookupsChangeWithoutTheOrganisation() throws Exception {
        CustomerOrgSessionVO org = new CustomerOrgSessionVO();
        org.getCountry().setId("country-se");
        org.getLanguage().setId("lang-sv");
        org.getPartnerGroup().setId("pg-1");

        CustomerOrgSessionVO copy = (CustomerOrgSessionVO) org.clone();
        assertEquals("pg-1", copy.getPartnerGroup().getId());
        copy.getCountry().setId("country-no");
        copy.getLanguage().setId("lang-nb");
        copy.getPartnerGroup().setId("pg-2");

        assertEquals("country-se", org.getCountry().getId());
        assertEquals("lang-sv", org.getLanguage().getId());
        assertEquals("pg-1", org.getPartnerGroup().getId());
    }
}
