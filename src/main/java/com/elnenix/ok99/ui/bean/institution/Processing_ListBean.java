package com.elnenix.ok99.ui.bean.institution;

import com.elnenix.ok99.ui.bean.Apply_ListBean;

/**
 * A request to join a team (team_join_list): the same record, JSON keys and text values as
 * Apply_ListBean.
 */
public class Processing_ListBean extends Apply_ListBean {
}
