/*
 * Holds the home-screen route strings, key names, and the action path suffixes that the ASR rule
 * requests append to their endpoint.
 */
package com.qualerix.mobile.lib.xbase.home;

/**
 * @Package com.qualerix.mobile.lib.xbase.home
 */
public interface HomeConstant {

    interface Uri {

        String INDEX = "qualerix://home/index";
        String ASR = "qualerix://home/asr";
    }

    /**
     * Key names for home-screen parameters, such as a message topic, a recipient, a page size and
     * a highest database id.
     */
    interface Key {
        String MSG_TOPIC = "msgTopic";
        String TO = "to";
        String PAGE_SIZE = "pageSize";
        String MAX_DB_ID = "maxDbId";
    }

    /**
     * Each suffix is passed to getAsrErrorUrl by the matching method in AsrErrorRequests to choose
     * the endpoint.
     */
    interface ASR_ERROR_ACTION {
        String CREATE_ACTION = "/create";
        String UPDATE_ACTION = "/update";
        String DELETE_ACTION = "/delete";
        String LIST_ACTION = "/list";
        String FIND_ACTION = "/find";
    }
}
