/*
 * Empty activity screen: it only runs the base-class creation, keeps the default layout state, and
 * ignores title-colour requests by overriding that hook with an empty body.
 */
package com.alrirel.microschoolteacher.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alrirel.microschoolteacher.View.BaseActivity;

public class AddSchoolMessageActivity extends BaseActivity {

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

        }

        @Override
        public void setTitileColor(int colorId) {

        }


}
