package app.ui;

import android.view.View;
import android.widget.Toast;

import com.ralnetix.bff.bfffriendshiptest.NamesInput;

public final class CopyrightEasterEggListener implements View.OnClickListener {

    public final NamesInput namesInput;

    public CopyrightEasterEggListener(NamesInput namesInput){
        this.namesInput = namesInput;
    }

    @Override
    public void onClick(View v) {
        namesInput.clickCount++;
        if(namesInput.clickCount > 42){
            Toast.makeText(namesInput," © 2019-2023 Bluefinch Apps \n       All Rights Reserved", Toast.LENGTH_LONG).show();

        }
    }

}
