/*
 * Carries the main categories beside BaseMainClass's code and message; after a non-200 answer the
 * list stays null and only the code is set.
 */
package com.syrivel.diywallarts.entity;

import java.util.List;

public class MainCategoryClass extends BaseMainClass {
    private List<MainCategory> mainCategories;

    public List<MainCategory> getMainCategories() {
        return mainCategories;
    }

    public void setMainCategories(List<MainCategory> mainCategories) {
        this.mainCategories = mainCategories;
    }
}
