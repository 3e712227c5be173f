package com.elnenix.ok99.ui.bean.company;

import com.elnenix.ok99.ui.bean.UserCer;

/**
 * A certificate type the company holds (company_cert_list_get): the same record and JSON keys as
 * UserCer.
 */
public class Certificate_Company extends UserCer {
}
