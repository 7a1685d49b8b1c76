/*
 * Loads haircut records from assets in two separate ways: the female and male lists, and a
 * JSON-sourced list. It merges them, sorts by ascending priority and inserts them with one DAO
 * call.
 */
package com.britefen.welderex.di

import android.content.res.AssetManager
import com.google.gson.Gson

internal class InitialDataInserter(private val appDatabaseModule: AppDatabaseModule , private val assetManager : AssetManager , private val gson : Gson){
    suspend operator fun invoke(){
        val hairCutDao = appDatabaseModule.database.hairCutDao()

        // If either category load throws, both are dropped, and the JSON list is still inserted.
        val hairCuts = try {
            appDatabaseModule.loadHairCuts(assetManager , "female") + appDatabaseModule.loadHairCuts(
                assetManager , "male")
        }catch (e : Exception){
            e.printStackTrace()
            listOf()
        }

        val hairCutsFromVersion0 = try {
            appDatabaseModule.loadHairCutsFromJson(assetManager, gson)
        }catch (e : Exception){
            e.printStackTrace()
            listOf()
        }

        hairCutDao.insert((hairCuts + hairCutsFromVersion0).sortedWith(HairCutComparator()))
    }
}
