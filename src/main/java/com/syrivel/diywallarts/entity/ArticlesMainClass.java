/*
 * Carries the article list beside BaseMainClass's code and message; NetworkViewModelTest reads it
 * from the articles call.
 */
package com.syrivel.diywallarts.entity;

import java.util.List;

public class ArticlesMainClass extends BaseMainClass {
    private List<Articles> articlesList;

    public List<Articles> getArticlesList() {
        return articlesList;
    }

    public void setArticlesList(List<Articles> articlesList) {
        this.articlesList = articlesList;
    }
}
