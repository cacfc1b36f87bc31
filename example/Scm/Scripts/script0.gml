#define scr_move
x += 1
// then down
y += 1
