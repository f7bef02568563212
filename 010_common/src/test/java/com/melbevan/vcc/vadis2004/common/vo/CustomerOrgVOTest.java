package com.melbevan.vcc.vadis2004.common.vo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A customer organisation and its copy.
 */
public class CustomerOrgVOTest {

    @Test
    public void aCopysLookupsChangeWithoutTheOrganisation() throws Exception {
        CustomerOrgVO org = new CustomerOrgVO();
        org.getCountry().setId("country-se");
        org.getLanguage().setId("lang-sv");
        org.getDeliveryType().setId("delivery-1");
        org.getDistributionType().setId("distribution-1");
        org.getPartnerGroup().setId("pg-1");

        CustomerOrgVO copy = (CustomerOrgVO) org.clone();
        assertEquals("pg-1", copy.getPartnerGroup().getId());
        copy.getCountry().setId("country-no");
        copy.getLanguage().setId("lang-nb");
        copy.getDeliveryType().setId("delivery-2");
        copy.getDistributionType().setId("distribution-2");
        copy.getPartnerGroup().setId("pg-2");

        assertEquals("country-se", org.getCountry().getId());
        assertEquals("lang-sv", org.getLanguage().getId());
        assertEquals("delivery-1", org.getDeliveryType().getId());
        assertEquals("distribution-1", org.getDistributionType().getId());
        assertEquals("pg-1", org.getPartnerGroup().getId());
    }
}
